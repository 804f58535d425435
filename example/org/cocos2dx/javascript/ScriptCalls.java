package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the script's part, as the cocos2d-x engine is not here. It starts AppActivity as Android
 * would, then makes each call of the file named by -Dcalls by reflection, as the engine's bridge
 * does, and prints what came of it and what was sent back to the script. A line of the file is
 * class|method|argument|..., and a line starting with # is a comment.
 */
@RunWith(RobolectricTestRunner.class)
public class ScriptCalls {
    private int answered;

    @Test
    public void run() throws Exception {
        Robolectric.buildActivity(AppActivity.class).setup();
        System.out.println("started " + AppActivity.app.getClass().getName());
        printAnswers();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] parts = line.split("\\|", -1);
            String[] arguments = Arrays.copyOfRange(parts, 2, parts.length);
            System.out.println("call " + parts[0] + "." + parts[1] + Arrays.toString(arguments));
            try {
                call(Class.forName(parts[0]), parts[1], arguments);
                System.out.println("  returned");
            } catch (InvocationTargetException e) {
                System.out.println("  threw " + e.getCause());
            }
            printAnswers();
        }
    }

    private static void call(Class<?> type, String name, String[] arguments) throws Exception {
        for (Method method : type.getMethods()) {
            Class<?>[] parameters = method.getParameterTypes();
            if (method.getName().equals(name) && parameters.length == arguments.length) {
                Object[] values = new Object[arguments.length];
                for (int i = 0; i < values.length; i++) {
                    values[i] = parameters[i] == int.class ? Integer.valueOf(arguments[i]) : arguments[i];
                }
                method.invoke(null, values);
                return;
            }
        }
        throw new NoSuchMethodException(type.getName() + "." + name);
    }

    private void printAnswers() {
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> answers = ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG);
        for (; answered < answers.size(); answered++) {
            System.out.println("  script <- " + answers.get(answered).msg);
        }
    }
}
