// Device stand-in for the start: the Robolectric session in which Phone runs the app and reads its commands.
package stubdevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneSession {

    @Test
    public void run() throws Exception {
        String input = System.getProperty("phone.input", "-");
        InputStream in = input.equals("-") ? System.in : new FileInputStream(input);
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        Phone phone = new Phone();
        phone.launch();
        int shot = 0;
        print(phone, shot++);
        for (String line; (line = reader.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            String[] words = line.split(" ", 3);
            try {
                switch (words[0]) {
                    case "quit":
                        return;
                    case "tap":
                        phone.tap(line.substring(4).trim());
                        break;
                    case "type":
                        phone.type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "enter":
                        phone.enter(words[1]);
                        break;
                    case "swipe":
                        phone.swipe(words[1], Integer.parseInt(words[2]));
                        break;
                    case "back":
                        phone.back();
                        break;
                    case "wait":
                        phone.settle();
                        break;
                    case "show":
                        break;
                    default:
                        System.out.println("commands: tap <id or text>, type <id> <text>, enter <id>, swipe <id> <pixels>, back, wait, show, quit");
                        continue;
                }
            } catch (IllegalArgumentException e) {
                System.out.println(e.getMessage());
            }
            print(phone, shot++);
        }
    }

    private void print(Phone phone, int shot) throws Exception {
        System.out.print(phone.show());
        File file = new File("target/screens/screen-" + shot + ".png");
        phone.screenshot(file);
        System.out.println("(screenshot: " + file + ")");
    }
}
