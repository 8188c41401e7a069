package com.obvivo.valvotra.login;

import android.util.Base64;

import androidx.annotation.NonNull;

import com.obvivo.valvotra.api.Token;
import com.obvivo.valvotra.api.User;
import com.obvivo.valvotra.connection.LoginApi;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.nio.charset.StandardCharsets;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * Sign-in calls that carry their credentials in the Authorization header. Requests run on the io
 * scheduler; callers choose where to observe them.
 */
public class LoginUtils {

    private final LoginApi loginApi;

    @Inject
    public LoginUtils(@NonNull LoginApi loginApi) {
        this.loginApi = loginApi;
    }

    /**
     * Basic credentials: "Basic " followed by the Base64 of "username:password" in UTF-8.
     */
    @NonNull
    public static String createAuthString(@NonNull String username, @NonNull String password) {
        byte[] credentials = (username + ":" + password).getBytes(StandardCharsets.UTF_8);
        return "Basic " + Base64.encodeToString(credentials, Base64.NO_WRAP);
    }

    /**
     * Session credentials, as the session client sends them: "Token " followed by the token.
     */
    @NonNull
    public static String createTokenString(@NonNull String token) {
        return "Token " + token;
    }

    /**
     * Exchanges a username and password for a session token.
     */
    @NonNull
    public Single<Response<Token>> authorize(@NonNull String username, @NonNull String password) {
        return loginApi.getUserToken(createAuthString(username, password))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Loads the signed-in user with a stored session token.
     */
    @NonNull
    public Single<Response<User>> loginWithToken(@NonNull String token) {
        return loginApi.getMe(createTokenString(token))
                .subscribeOn(Schedulers.io());
    }
}
