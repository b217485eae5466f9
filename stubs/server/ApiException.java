/** Part of the stand-in for the app's backend (see ApiServer): an error reply (code + message). */
package server;

final class ApiException extends Exception {
    final int code;

    ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    /** Wrong input: code {@link ApiServer#BAD_INPUT}. */
    static ApiException bad(String msg) {
        return new ApiException(ApiServer.BAD_INPUT, msg);
    }
}
