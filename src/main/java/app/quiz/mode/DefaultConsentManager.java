package app.quiz.mode;

/**
 * Passes null to BaseManager.
 */
public class DefaultConsentManager extends BaseManager
{
    protected DefaultConsentManager()
    {
        super(null);
    }
}
