package com.telterex.smokegame;

/**
 * Defines an interface for actions that differ on each platform,
 * such as showing the Scoreloop leaderboards and submitting scores.
 */
public interface ActionResolver {
    /**
     * Each platform supplies its own implementation of these calls.
     */
    public void bootstrap();
    public void showScoreloop();
    public void refreshScores();
    public void submitScore(int score, int mode);
}
