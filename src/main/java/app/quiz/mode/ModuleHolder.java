/*
 * Loads a module by reflection from the class "<packageName>.ModuleFactory" on the first getModule
 * call, then returns that same instance.
 */
package app.quiz.mode;

public class ModuleHolder {
    public final String packageName;
    public Module module;

    public ModuleHolder(String packageName) {
        this.packageName = packageName;
    }

    public Module getModule() {
        if (module != null) {
            return module;
        }
        try {
            //noinspection unchecked
            Class<Module> clazz = (Class<Module>) (Class<?>) Class.forName(packageName + ".ModuleFactory");
            module = clazz.newInstance();
            return module;
        } catch (Throwable e) {
            e.printStackTrace();
            throw new IllegalStateException("Module is not installed: " + packageName + ": " + e.getLocalizedMessage());
        }
    }
}
