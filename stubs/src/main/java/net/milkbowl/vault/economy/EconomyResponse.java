// Stand-in for Vault's economy API, not the real Vault: only what the plugin calls (see README).
package net.milkbowl.vault.economy;

/** What a transaction did. */
public class EconomyResponse {
    private final boolean success;

    public EconomyResponse(boolean success) {
        this.success = success;
    }

    public boolean transactionSuccess() {
        return success;
    }
}
