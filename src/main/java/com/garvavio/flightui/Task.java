/*
 * Describes a cancellable job that listeners follow through begin, progress and finish events;
 * canStart defaults to true.
 */
package com.garvavio.flightui;

public interface Task {
    default boolean canStart() {
        return true;
    }

    JobHandle subscribe(JobListener listener);

    void start();
    void cancel();

    interface JobListener {
        void onBegin();
        void onProgress(int index, int total);
        void onFinish();
    }

    interface JobHandle {
        void close();
    }
}
