// Stand-in host, not the real server: it plays the server and the players' clients (see README).
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;

import org.bukkit.Material;

/**
 * Starts the stand-in server with a plugin jar and plays the lines typed on standard input:
 * java -jar standin-server-1.0.jar PLUGIN.jar [--no-vault]
 */
public final class Launcher {
    private Launcher() {
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("Usage: java -jar standin-server-1.0.jar PLUGIN.jar [--no-vault]");
            System.exit(2);
        }
        Host host = new Host(!Arrays.asList(args).contains("--no-vault"));
        URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Launcher.class.getClassLoader());
        host.load(loader, new File("plugins"));
        boolean echo = System.console() == null;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            if (echo) {
                System.out.println("> " + line);
            }
            try {
                play(host, line);
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                System.out.println("! " + e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace(System.out);
            }
        }
    }

    /** One typed line; the verbs are listed in README.md. */
    static void play(Host host, String line) {
        String[] w = line.split(" +");
        switch (w[0]) {
            case "join" -> host.join(w[1], w.length > 2 && w[2].equals("op"));
            case "perm" -> host.perm(w[1], w[2]);
            case "block" -> host.block(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]), Material.valueOf(w[4].toUpperCase()));
            case "tick" -> host.tick(Long.parseLong(w[1]));
            case "console" -> host.console(line.substring(line.indexOf('/')));
            default -> playerVerb(host, w, line);
        }
    }

    private static void playerVerb(Host host, String[] w, String line) {
        String name = w[0];
        if (w[1].startsWith("/")) {
            host.command(name, line.substring(line.indexOf('/')));
            return;
        }
        switch (w[1]) {
            case "hold" -> host.hold(name, Integer.parseInt(w[2]));
            case "right" -> host.right(name, w.length < 5 ? null
                    : host.server.getWorld().getBlockAt(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4])));
            case "left" -> host.left(name);
            case "use" -> host.use(name, w[2]);
            case "hit" -> host.hit(name, w[2]);
            case "shoot" -> host.shoot(name, w[2], w[3]);
            case "fish" -> host.fish(name, w[2]);
            case "fall" -> host.fall(name, Integer.parseInt(w[2]));
            case "tp" -> host.tp(name, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
            case "sign" -> host.sign(name, Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]),
                    line.split(" +", 6)[5].split("\\|", -1));
            case "drop" -> host.drop(name, Integer.parseInt(w[2]));
            case "click" -> host.click(name, Integer.parseInt(w[2]));
            case "quit" -> host.quit(name);
            case "show" -> host.show(name);
            default -> throw new IllegalArgumentException("Unknown verb " + w[1] + "; see README.md");
        }
    }
}
