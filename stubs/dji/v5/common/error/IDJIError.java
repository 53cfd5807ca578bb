// Stand-in for the DJI Mobile SDK v5 IDJIError: an error with a code and a description.
package dji.v5.common.error;

public interface IDJIError {
    String errorCode();

    String description();
}
