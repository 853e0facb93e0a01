package p3;

/**
 * App install 시에 발생 되는 예외에 대해 정의 하는 class
 *
 */
public class InstallException extends Exception {
    /**
     * Only the numeric code is carried; no message or cause is set.
     */
    private int code;

    public InstallException(int code) {
        super();

        this.code = code;
    }

    public int getCode() {
        return this.code;
    }
}
