package app.callback;

/** The progress-tracked operation that ItemListener's callbacks are about; the callers read no member of it. */
public interface IProgressCallback {
}
