package app.callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs tasks one at a time, in list order, on a single worker thread.
 */
public class TaskRunner {
    public List<Task> tasks;
    public Thread worker;

    public volatile boolean stopped = false;

    private Runnable job;
    private int next = 0;
    private boolean taskStarted = false;

    public TaskRunner() {
        tasks = new ArrayList<>();

        job = new Runnable() {
            @Override
            public void run() {
                // Each task must report done before the next one starts.
                for (; next < tasks.size(); next++, taskStarted = false) {
                    Task t = tasks.get(next);
                    if (!taskStarted) {
                        taskStarted = true;
                        t.start();
                    }

                    // Polls every 10 ms. A stop request ends the wait without waiting for the task
                    // to finish.
                    while (t.isDone() == false && !stopped) {
                        sleep(10);
                    }

                    // Stops between tasks; any remaining tasks wait for resume.
                    if (stopped) {
                        break;
                    }
                }
            }
        };
        worker = new Thread(job);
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
            worker.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resume
     */
    public void resume() {
        stopped = false;
        if (worker.isAlive()) {
            return;
        }
        worker = new Thread(job);
        worker.start();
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
