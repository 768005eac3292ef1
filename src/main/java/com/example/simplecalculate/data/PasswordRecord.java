package com.example.simplecalculate.data;

/**
 * The ledger's PIN and its attempt record, stored as JSON under "password" in the encrypted
 * "preferences_info" preferences.
 */
public final class PasswordRecord {
    public String password;
    /** Failed attempts in a row. */
    public int numbers;
    /**
     * Both stay 0 until a failed or successful attempt is recorded; the constructor sets only the
     * PIN.
     */
    public long failTime;
    public long successTime;
    /** Whether the last attempt succeeded. */
    public boolean tag;

    public PasswordRecord(String password) {
        this.password = password;
    }
}
