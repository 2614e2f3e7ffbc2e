// Stand-in for Vault's economy API, not the real Vault: only what the plugin calls (see README).
package net.milkbowl.vault.economy;

/** Balances by player name. */
public interface Economy {
    double getBalance(String playerName);

    /** Adds the amount; false for a negative amount. */
    boolean depositPlayer(String playerName, double amount);

    /** Takes the amount; a failed response, taking nothing, when the balance is short. */
    EconomyResponse withdrawPlayer(String playerName, double amount);
}
