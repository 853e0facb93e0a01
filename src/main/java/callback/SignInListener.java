package callback;

import com.lanrania.sdk.auth.f_2;

/**
 * Receives the one result of a licence sign-in.
 */
public interface SignInListener {

    /**
     * Gets the sign-in's result as f_2; nothing else is passed.
     */
    void onResult(f_2 result);
}
