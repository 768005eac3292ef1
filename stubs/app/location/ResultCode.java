// Stand-in for the AMap location SDK internals that the first commit holds renamed (no registry
// serves AMap): called members only. The system LocationManager path stays the app's own.
// The privacy-compliance result codes.
package app.location;

public final class ResultCode {
    public static final ResultCode SuccessCode = new ResultCode(0, "success");
    public static final ResultCode ShowUnknowCode = new ResultCode(555570, "privacy show state unknown");
    public static final ResultCode ShowNoShowCode = new ResultCode(555571, "privacy policy not shown");
    public static final ResultCode InfoUnknowCode = new ResultCode(555572, "privacy info state unknown");
    public static final ResultCode InfoNotContainCode = new ResultCode(555573, "privacy policy does not name the SDK");
    public static final ResultCode AgreeUnknowCode = new ResultCode(555574, "privacy agree state unknown");
    public static final ResultCode AgreeNotAgreeCode = new ResultCode(555575, "privacy policy not agreed");
    public static final ResultCode InvaildUserKeyCode = new ResultCode(10001, "invalid api key");
    public static final ResultCode IllegalArgument = new ResultCode(555576, "illegal argument");
    public final int code;
    public final String message;

    private ResultCode(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
