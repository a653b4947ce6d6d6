/*
 * Groups module specs, each a package name under a fixed prefix with major and minor numbers. The
 * constructor keeps the given varargs array as is.
 */
package app.quiz.mode;

public class ModuleList {
    public final ModuleSpec[] modules;

    public ModuleList(ModuleSpec... modules) {
        this.modules = modules;
    }

    public static class ModuleSpec {
        public final String fullName;
        public final int major;
        public final int minor;

        public ModuleSpec(String name, int major, int minor) {
            // fullName is name prefixed with "com.dralerex.".
            this.fullName = "com.dralerex." + name;
            this.major = major;
            this.minor = minor;
        }
    }
}
