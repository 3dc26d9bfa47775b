/*
 * Holds mutable static settings, including the start URL the game WebView loads.
 */
package com.evmetec.sprunkimustard.gh.core;

public class GameEnv {
  public static String url = "https://games.example/games/sprunki-mustard/index.html";
  public static long advInterval = 5 * 60 * 1000;
  public static long advRepeatCount = -1;
}
