/*
 * Wraps one activity for Google sign-in and leaderboard display. isSignedIn checks the last
 * signed-in account, startSignInIntent launches sign-in with the games options, and the activity
 * must forward the RC_SIGN_IN result to onActivityResult(Intent), which opens the leaderboard on
 * success.
 */
package utility;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.welneto.spadesoffline.R;

/**
 * Google sign-in for the leaderboard. The sign-in result comes back to the activity's
 * onActivityResult with request code 999, which hands it to onActivityResult(Intent).
 */
public class LeaderBoardLogin {

    /**
     * Public so the owning activity can match this code in its own onActivityResult.
     */
    public static final int RC_SIGN_IN = 999;
    private static final int RC_LEADERBOARD_UI = 9004;
    private final Activity activity;

    public LeaderBoardLogin(Activity activity) {
        this.activity = activity;
    }

    public boolean isSignedIn() {
        return getSignedInAccount() != null;
    }

    public GoogleSignInAccount getSignedInAccount() {
        return GoogleSignIn.getLastSignedInAccount(activity);
    }

    public void startSignInIntent() {
        // DEFAULT_GAMES_SIGN_IN requests the sign-in scope that the games leaderboard client
        // needs.
        Intent intent = GoogleSignIn.getClient(activity, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).getSignInIntent();
        activity.startActivityForResult(intent, RC_SIGN_IN);
    }

    // A successful sign-in opens the leaderboard straight away; a failed one changes nothing.
    public void onActivityResult(Intent data) {
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        if (task.isSuccessful())
            showLeaderboard(task.getResult());
    }

    public void showLeaderboard(GoogleSignInAccount account) {
        // The leaderboard id comes from a string resource; the screen opens only when fetching its
        // intent succeeds.
        Games.getLeaderboardsClient(activity, account)
                .getLeaderboardIntent(activity.getString(R.string.google_leaderboard_app_id))
                .addOnSuccessListener(new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        activity.startActivityForResult(intent, RC_LEADERBOARD_UI);
                    }
                });
    }
}
