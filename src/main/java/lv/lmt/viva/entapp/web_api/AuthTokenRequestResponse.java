/*
 * Gson-mapped login answer: a token on success, or error text that fails the login.
 */
package lv.lmt.viva.entapp.web_api;

public class AuthTokenRequestResponse {
    public String token;
    public String errors;
}
