/*
 * Gson model for the server's answer to login, update and getUsercount: a status flag and an
 * output object, read only through getters.
 */
package quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.pojo.login;

/**
 * The server's answer to login, update and getUsercount.
 */
public class MainLogin {
    private boolean status;
    private Output output;

    public boolean getStatus() {
        return status;
    }

    public Output getOutput() {
        return output;
    }

    /**
     * Filled by Gson from the JSON object under "output". It carries the user id from login and
     * the online count from getUsercount.
     */
    public static class Output {
        private int userId;
        /**
         * Arrives as a String, not a number.
         */
        private String online_users;

        public int getUserId() {
            return userId;
        }

        public String getOnline_users() {
            return online_users;
        }
    }
}
