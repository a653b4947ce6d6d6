/*
 * Binds JsonCallback to DefaultConsentManager, adding no behavior of its own.
 */
package app.quiz.mode;

public class DefaultJsonCallback extends JsonCallback<DefaultConsentManager>
{
    public DefaultJsonCallback(DefaultConsentManager target)
    {
        super(target);
    }
}
