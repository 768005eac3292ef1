// Stand-in for the AMap location SDK's privacy check result (no registry serves AMap): a result
// code and its message.
package app.messaging;

import app.location.ResultCode;
import app.location.SdkInfo;

public class CheckResult {
    public final Object code;
    public final Object message;
    public final SdkInfo sdkInfo;

    public CheckResult(ResultCode code, SdkInfo sdkInfo) {
        this.code = code;
        this.message = code.message;
        this.sdkInfo = sdkInfo;
    }
}
