package app.quiz.mode;

/**
 * Passes null to ModeInfo.
 */
public class DefaultConsentManager extends ModeInfo
{
    protected DefaultConsentManager()
    {
        super(null);
    }
}
