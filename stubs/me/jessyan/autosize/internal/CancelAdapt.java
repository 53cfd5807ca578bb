// Stand-in for AndroidAutoSize's internal.CancelAdapt: marks an activity or fragment that AutoSize leaves at
// the system density.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
