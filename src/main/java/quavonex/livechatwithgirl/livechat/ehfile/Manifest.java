/*
 * Holds the fully qualified name of this package's C2D_MESSAGE permission as a constant.
 */
package quavonex.livechatwithgirl.livechat.ehfile;

public final class Manifest {
    public static final class permission {
        /** 允许应用程序接收远程推送 */
        public static final String C2D_MESSAGE="quavonex.livechatwithgirl.livechat.ehfile.permission.C2D_MESSAGE";
    }
}
