package app.callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs tasks one at a time, in list order, on a single worker thread.
 */
public class TaskRunner {
    public List<Task> tasks;
    public Thread worker;

    public boolean stopped = false;

    public TaskRunner() {
        tasks = new ArrayList<>();

        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                // Each task must report done before the next one starts.
                for (int i = 0; i < tasks.size(); i++) {
                    Task t = tasks.get(i);
                    t.start();

                    // Polls every 10 ms. A stop request ends the wait without waiting for the task
                    // to finish.
                    while (t.isDone() == false && !stopped) {
                        sleep(10);
                    }

                    // Stops between tasks; any remaining tasks are not run.
                    if (stopped) {
                        break;
                    }
                }
            }
        });
    }

    /**
     * Add a task in a runner before start
     * @param pos position of task in the list
     * @param t task
     */
    public void addTask(int pos, Task t) {
        // pos follows List.add rules: it must be from 0 to the current size.
        tasks.add(pos, t);
    }

    /**
     * Add task to the last of list
     * @param t task
     */
    public void addTask(Task t) {
        tasks.add(t);
    }

    /**
     * Pause
     */
    public void pause() {
        stopped = true;
        try {
            worker.wait();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resume
     */
    public void resume() {
        stopped = false;
        worker.run();
    }

    /**
     * Sleep a while
     * @param ms milliseconds to sleep
     */
    public final void sleep(int ms) {
        try {
            Thread.sleep(ms);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Interface for task running
     */
    public interface Task {
        void start();
        boolean isDone();
    }
}
