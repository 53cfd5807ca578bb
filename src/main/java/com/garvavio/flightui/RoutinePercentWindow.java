/*
 * Builds a panel for moving the start or end point of the host's current route, kept in the
 * mission plan as a fraction from 0 to 1 of the route. Holding the plus or minus button starts a
 * scheduler that posts step messages to a Handler. Each step adds or subtracts a fraction, derived
 * from the number in the text box divided by the route length, then clamps it, stores it, shows it
 * as a percentage and asks the host to redraw. The scheduler field is the shared state:
 * scheduleRepeat replaces it, and stopRepeating clears it on release, cancel, Done or activity
 * destruction. Done saves the plan and asks the host to close the panel.
 */
package com.garvavio.flightui;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.garvavio.rockygs.LogUtil;
import com.garvavio.rockygs.MissionPlan;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class RoutinePercentWindow {
    public final FlightUiHost host;
    public FragmentActivity activity;
    public View view_value;

    public TextView textView4,textView5,textView6;
    public EditText editText;

    /**
     * Chooses which value the buttons edit: true for the route's start point, false for its end
     * point. toggleMode flips it.
     */
    public boolean isStart = true;

    public int route;
    public MissionPlan pathData;
    /**
     * Route length taken from the plan, with a floor of 0.001 so the division that sets percent
     * never divides by zero.
     */
    public double delta;
    /**
     * Step per tick as a fraction of the route: the typed number over delta. With the default text
     * 100 and a 500-unit route it is 0.2, so each tick moves the point by 20 percentage points.
     */
    public double percent;
    public ScheduledExecutorService scheduler;
    /**
     * Created with the no-argument constructor, so it is bound to the Looper of the constructing
     * thread. Steps posted from the scheduler thread therefore run there and can touch the views.
     */
    public Handler handler;

    public RoutinePercentWindow(FlightUiHost host, boolean isStart) {
        this.host = host;
        this.activity = host.activity();
        this.pathData = host.mission();
        this.isStart = isStart;

        delta=0.0;
        percent=0.01;

        // Message code 1 means one increment step and 2 means one decrement step, matching the
        // values passed to scheduleRepeat.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1: increment(); break;
                    case 2: decrement(); break;
                }
            }
        };

        // 在 host 销毁时自动停止重复操作
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                stopRepeating();
            }
        });

        // 创建View对象
        view_value = LayoutInflater.from(activity).inflate(R.layout.routine_percent, null);

        textView6 = view_value.findViewById(R.id.modeText);
        textView4 = view_value.findViewById(R.id.textView2);
        textView5 = view_value.findViewById(R.id.textView3);
        editText=view_value.findViewById(R.id.editText);

        route= host.currentRoute();
        // With a zero-length route delta becomes 0.001, making percent 100000, so a single step
        // jumps straight to 0 or 1.
        delta = Math.max(0.001, pathData.getFlightLength(route));

        editText.setText("100");
        // Must match the text set just above, because the TextWatcher is attached later and does
        // not fire for this initial text.
        percent=100.0/delta;


        if(!pathData.getFlightReverse(route)) {
            textView4.setText(R.string.directionForward);
        }else {
            textView4.setText(R.string.directionReverse);
        }
        if(isStart){
            // The plan stores a fraction, so it is scaled by 100 for display: 0.375 shows as
            // 37.50.
            textView5.setText(String.format("%.2f",pathData.getStartPoint(route)*100));
            textView6.setText(activity.getString(R.string.startPoint));
        }else{
            textView5.setText(String.format("%.2f",pathData.getEndPoint(route)*100));
            textView6.setText(activity.getString(R.string.endPoint));
        }


        ImageButton imageButton1 = view_value.findViewById(R.id.plusButton);
        ImageButton imageButton2 = view_value.findViewById(R.id.minusButton);
        Button btnValueDone = view_value.findViewById(R.id.doneButton);

        // 切换按钮
        ImageView button_switch = view_value.findViewById(R.id.switchButton);
        button_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleMode();

            }
        });


        // 编辑模式
        editText.setFocusable(false);
        editText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                host.initKeyboard(editText);
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // do nothing
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Recomputes the step on every change. Text that does not parse, such as an
                    // empty box or a lone minus sign, keeps the previous step.
                    percent=Double.parseDouble(s.toString())/delta;

                    LogUtil.log(String.format("delta=%.3f", percent));
                } catch (final NumberFormatException e) {
                    // do nothing
                }
            }
            public void afterTextChanged(Editable s) {
                // do nothing
            }
        });

        // 长按+按钮
        imageButton1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Press starts repeating and release or cancel stops it. Returning false leaves
                // the event unconsumed for the button's other handling.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    scheduleRepeat(1);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    stopRepeating();
                }
                return false;
            }
        });

        // 长按-按钮
        imageButton2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    scheduleRepeat(2);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    stopRepeating();
                }
                return false;
            }
        });

        // 在父视图上抬起或取消时也停止重复操作
        view_value.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    stopRepeating();
                }
                return false;
            }
        });

        // 确定按钮
        btnValueDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops any running repeat before saving, so no further step changes the plan
                // after it is written.
                stopRepeating();
                pathData.save(activity.getApplicationContext());
                host.closePercent();
            }
        });

    }

    // 增加（+）
    public final void increment(){
        if(isStart){
            double value = pathData.getStartPoint(route) + percent;
            // Clamps to the route: start 0.95 plus step 0.2 gives 1.15, stored as 1.0. The lower
            // bound is reached when a negative number has been typed.
            if (value > 1.0) {
                value = 1.0;
            } else if (value < 0.0) {
                value = 0.0;
            }
            pathData.setStartPoint(route,value);
            textView5.setText(String.format("%.2f",value*100));
        }else{
            double value = pathData.getEndPoint(route) + percent;
            if (value > 1.0) {
                value = 1.0;
            } else if (value < 0.0) {
                value = 0.0;
            }
            pathData.setEndPoint(route,value);
            textView5.setText(String.format("%.2f",value*100));
        }
        // Redraws after every step so the map follows the held button.
        host.drawStartEnd();
    };

    // 减少（-）
    public final void decrement(){
        if(isStart){
            double value = pathData.getStartPoint(route) - percent;
            // Clamps to the route: end 0.1 minus step 0.2 gives -0.1, stored as 0.0. The upper
            // bound applies when the step is negative.
            if (value < 0.0) {
                value = 0.0;
            } else if (value > 1.0) {
                value = 1.0;
            }
            pathData.setStartPoint(route,value);
            textView5.setText(String.format("%.2f",value*100));
        }else{
            double value = pathData.getEndPoint(route) - percent;
            if (value < 0.0) {
                value = 0.0;
            } else if (value > 1.0) {
                value = 1.0;
            }
            pathData.setEndPoint(route,value);
            textView5.setText(String.format("%.2f",value*100));
        }
        host.drawStartEnd();
    }

    // 停止定时器
    public final void stopRepeating() {
        if (scheduler != null) {
            // shutdownNow stops further ticks. Messages already posted are removed next so no late
            // step arrives after release. A final redraw is done only when a repeat was actually
            // running.
            scheduler.shutdownNow();
            scheduler = null;
            handler.removeMessages(1);
            handler.removeMessages(2);
            host.drawStartEnd();
        }
    }

    /**
     * 切换模式
     */
    public void toggleMode() {
        // Changes only which point later steps edit and what is shown. The plan and the step size
        // stay unchanged.
        isStart = !isStart;
        if(isStart){
            textView5.setText(String.format("%.2f",pathData.getStartPoint(route)*100));
            textView6.setText(activity.getString(R.string.startPoint));
        }else{
            textView5.setText(String.format("%.2f",pathData.getEndPoint(route)*100));
            textView6.setText(activity.getString(R.string.endPoint));
        }
    }

    // 定时器
    public final void scheduleRepeat(int what) {
        // Shuts down any earlier scheduler first, so a second press never leaves two repeating
        // tasks.
        if (scheduler != null) {
            scheduler.shutdownNow();
            scheduler = null;
        }

        scheduler = Executors.newSingleThreadScheduledExecutor();
        // The first step fires after 10 ms, giving an immediate response to a press. Later steps
        // come 1000 ms after the previous one, so holding the button moves the point once per
        // second.
        scheduler.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                Message m1=new Message();
                m1.what = what;
                handler.sendMessage(m1);
            }
        }, 10L, 1000L, TimeUnit.MILLISECONDS);
    }

    public View getView(){
        return view_value;
    }

    /**
     * Shows whichever of the two given fractions matches the current mode, as a percentage.
     * Nothing is written to the plan.
     */
    public void updateDisplay(double beginValue, double endValue){
        if(isStart){
            textView5.setText(String.format("%.2f",beginValue*100));
        }else{
            textView5.setText(String.format("%.2f",endValue*100));
        }
    }
}
