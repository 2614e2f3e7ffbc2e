// Stand-in host, not the real server: it plays the server and the players' clients (see README).
package standin;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

/** The economy that the Vault stand-in serves: balances by name, held in memory, starting at 0. */
public class MemoryEconomy implements Economy {
    private final Map<String, Double> balances = new HashMap<>();

    @Override
    public double getBalance(String playerName) {
        return balances.getOrDefault(playerName, 0.0);
    }

    @Override
    public boolean depositPlayer(String playerName, double amount) {
        if (amount < 0) {
            return false;
        }
        balances.put(playerName, getBalance(playerName) + amount);
        return true;
    }

    @Override
    public EconomyResponse withdrawPlayer(String playerName, double amount) {
        if (amount < 0 || getBalance(playerName) < amount) {
            return new EconomyResponse(false);
        }
        balances.put(playerName, getBalance(playerName) - amount);
        return new EconomyResponse(true);
    }
}
