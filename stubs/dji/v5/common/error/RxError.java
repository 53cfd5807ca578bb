// Stand-in for the DJI Mobile SDK v5 RxError: the throwable that carries an IDJIError through an Rx chain.
package dji.v5.common.error;

public class RxError extends RuntimeException {
    private final IDJIError djiError;

    public RxError(IDJIError djiError) {
        super(djiError.toString());
        this.djiError = djiError;
    }

    public IDJIError getDjiError() {
        return djiError;
    }
}
