package com.prilelor.yyb.plugin;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.dcproxy.framework.util.ResourcesUtil;
import com.dcproxy.framework.utils.ComUtil;
import com.dcproxy.openapi.JyslSDK;

import java.util.Timer;
import java.util.TimerTask;

@SuppressWarnings("deprecation")
public class YYBloginloadingToast {
    static private loginloadingDialog mDialog = null;
    static private Button btn_dkm_swtich_account = null;
    /**
     * This flag is per instance while mDialog is static, so a second instance's timer does not see
     * a tap made on the first.
     */
    private boolean blogout = false;
    /**
     * 自动关闭dialog的倒计时器
     */
    private Timer mTimer = null;
    private IShowLoginloadingCallBack mCallBack = null;

    public YYBloginloadingToast () {

    }

    public void Show ( Context context, String userName, IShowLoginloadingCallBack callBack ) {
        blogout = false;
        if (null != mDialog) {
            mDialog.dismiss();
        }
        // The context must be an Activity, since it is cast for the dialog and for runOnUiThread
        // in the timer.
        mDialog = new loginloadingDialog((Activity) context, userName, ResourcesUtil.getStyleId(context, "popupDialogBlack"));
        mDialog.show();
        // The button listener reads this field, while the timer gets the callback passed to it
        // directly.
        mCallBack = callBack;

        beginTimeTask((Activity) context, btn_dkm_swtich_account, callBack);
    }

    private void initListener ( Context context ) {

        btn_dkm_swtich_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick ( View view ) {
                // Setting blogout suppresses the timer's type 1 report. The timer stops and the
                // dialog closes before the callback, so a dialog that it shows again stays.
                blogout = true;
                // Timer expiry clears mDialog and mTimer in the same UI-thread step, so this check
                // also keeps mTimer.cancel from running on null.
                if (null != mDialog) {
                    mTimer.cancel();
                    mDialog.dismiss();
                    mDialog = null;
                    btn_dkm_swtich_account = null;
                    mCallBack.onFinished(2, ""); //切换账号

                }
            }
        });
    }

    /**
     * 倒计时任务
     */
    private void beginTimeTask ( final Activity activity, final Button switchAccountBtn, final IShowLoginloadingCallBack callBack ) {
        mTimer = new Timer();
        TimerTask task = new TimerTask() {
            // Example: the first tick at 1000 ms brings this to 0, which does not close; the tick
            // at 2000 ms brings it to -1, which closes.
            int timeValue = 1;

            @Override
            public void run () {
                // The decrement runs on the Timer thread, but the check below runs later on the UI
                // thread.
                timeValue--;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run () {
                        if (timeValue < 0) {
                            if (mTimer != null) {
                                mTimer.cancel();
                                mTimer = null;
                            }

                            // Type 1 is reported before the dialog closes, so the callback still
                            // sees mDialog set.
                            if (null != callBack && !blogout) {
                                callBack.onFinished(1, ""); //设定时间到了
                            }

                            if (null != mDialog) {
                                mDialog.dismiss();
                                mDialog = null;
                                btn_dkm_swtich_account = null;
                            }
                        }
                    }
                });
            }
        };
        // The first run is one second after scheduling and then once a second until cancelled.
        mTimer.schedule(task, 1000, 1000);
    }

    public interface IShowLoginloadingCallBack {
        void onFinished ( int type, String code );
    }

    /**
     * 登录加载提示Dialog
     */
    class loginloadingDialog extends YYBBaseDialog {
        /**
         * This constructor inflates no layout and sets no button, so the listener and positioning
         * below apply only to the other one.
         */
        public loginloadingDialog ( Context context ) {
            super(context);
        }

        public loginloadingDialog ( Context context, String userName, int Style ) {
            super(context, Style);
            //外部布局
            View view = LayoutInflater.from(context).inflate(ResourcesUtil.getLayoutId(context, "prilelor_toast_account_loginloading"), null);

            // The static button must be set before initListener, which attaches its click handler
            // to this field.
            btn_dkm_swtich_account = view.findViewById(ResourcesUtil.getViewID(context, "btn_prilelor_swtich_account"));


            initListener(context);

            this.setContentView(view);


            /**
             * 调整dialog位置
             */
            Window window = getWindow();
            window.setGravity(Gravity.TOP);
            WindowManager.LayoutParams lp = window.getAttributes();
            int hpi = ComUtil.getHpixels(JyslSDK.getInstance().getActivity());
            // The dialog is placed a quarter of the getHpixels value below the top; for example,
            // 1920 gives an offset of 480.
            lp.y = hpi / 4;
            window.setAttributes(lp);
        }
    }
}
