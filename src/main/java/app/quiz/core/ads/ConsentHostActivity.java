package app.quiz.core.ads;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An activity that hosts the consent flow and the ads; it is told when the flow ends.
 */
public abstract class ConsentHostActivity extends AppCompatActivity {
    /**
     * The AdManager that the consent flow and the ads use.
     */
    public abstract AdManager getAdManager();

    public abstract void removeAds();

    public abstract void onConsentFlowFinished();
}
