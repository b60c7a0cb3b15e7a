/*
 * Keeps process-wide game state in one eagerly created instance: mode ids, score limits, score
 * arrays, the screen size and the out-of-chips flag. Other classes, such as the loader and the
 * banner code, scale their views from gameWidth and gameHeight. chooseBootValue reads the chip
 * count from GamePreferences and picks a stake. getCoinsFormat turns coin counts into short text,
 * falling back to grouped digits for small values.
 */
package utility;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class GameData {
    public static final String FILE_RESUMEDATA = "RESUMEDATA";

    /**
     * Built when the class loads, and the constructor is private, so getInstance always returns
     * this one object; its public fields are shared and changed without locking.
     */
    private static GameData gameData = new GameData();
    /**
     * Mode ids are not final, so any class can reassign them.
     */
    public static int ClassicPlay = 0;
    public static int SoloPlay = 1;
    public static int MirrorPlay = 4;
    public static int WhizPlay = 3;
    public static int SuicidePlay = 2;
    public static int MIN_POINT = -250;
    public static int MAX_POINT = 500;
    /**
     * Both stay 0 until some caller sets them, and sizes scaled from them are 0 before that.
     */
    public int gameWidth, gameHeight;
    public float totalScoresoloplay[] = new float[4];
    public float totalScore[] = new float[2];
    public long BootValuE, PrizeValuE;
    public boolean isOutOfChips = false;
    private GameData() {
    }

    public static GameData getInstance() {
        return gameData;
    }

    /**
     * Picks the stake by chip tier and rounds it down to a multiple of 100. Up to 1,000 chips
     * gives 100, and so does any negative count. 123,456 chips divided by 10 gives 12,345, which
     * rounds to 12,300. 600,000 divided by 20 gives 30,000. Above 100,000,000 the stake is a flat
     * 1,500,000.
     */
    public long chooseBootValue() {
        long coins = 100;

        if (GamePreferences.getInstance().getChips() <= 100) {
            coins = 100;
        } else if ((GamePreferences.getInstance().getChips() > 100) && GamePreferences.getInstance().getChips() <= 1000) {
            coins = (100);
        } else if ((GamePreferences.getInstance().getChips() > 1000) && (GamePreferences.getInstance().getChips() <= 500000)) {
            int ChipCalc = (int) GamePreferences.getInstance().getChips() / 10;
            coins = (ChipCalc / 100) * 100;
        } else if ((GamePreferences.getInstance().getChips() > 500000) && (GamePreferences.getInstance().getChips() <= 5000000)) {
            int ChipCalc = (int) GamePreferences.getInstance().getChips() / 20;
            coins = (ChipCalc / 100) * 100;
        } else if ((GamePreferences.getInstance().getChips() > 5000000) && (GamePreferences.getInstance().getChips() <= 10000000)) {
            int ChipCalc = (int) GamePreferences.getInstance().getChips() / 30;
            coins = (ChipCalc / 100) * 100;
        } else if ((GamePreferences.getInstance().getChips() > 10000000) && (GamePreferences.getInstance().getChips() <= 50000000)) {
            int ChipCalc = (int) GamePreferences.getInstance().getChips() / 40;
            coins = (ChipCalc / 100) * 100;
        } else if ((GamePreferences.getInstance().getChips() > 50000000) && (GamePreferences.getInstance().getChips() <= 100000000)) {
            int ChipCalc = (int) GamePreferences.getInstance().getChips() / 50;
            coins = (ChipCalc / 100) * 100;
        } else if ((GamePreferences.getInstance().getChips() > 100000000)) {
            coins = 1500000;
        }
        return coins;
    }

    /**
     * Shortens "first last" names to the first word plus an initial, so "John Smith" gives "John
     * S.". A single word comes back unchanged. With a double space, the second part is empty and
     * substring throws; the exception is caught and the name comes back unchanged. A null name
     * also throws, is caught, and null is returned.
     */
    public String getUserName(String name) {
        try {
            String[] tempName = name.split(" ");
            if (tempName.length > 1)
                name = tempName[0] + " " + tempName[1].substring(0, 1) + ".";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * Groups digits the US way, so "1234567" gives "1,234,567". Null or the literal text "null"
     * gives "0". Any other non-numeric text throws NumberFormatException to the caller.
     */
    private String GetNumberFormat(String value) {
        if (value != null && !value.equals("null")) {
            value = NumberFormat.getNumberInstance(Locale.US).format(Long.valueOf(value));
        } else {
            value = "0";
        }
        return value;
    }

    private double RoundTo2Decimals(double val) {
        // US symbols make sure the decimal point is a dot, so Double.valueOf can parse the text
        // back. For example, 0.2567 becomes "0.26" and then 0.26.
        DecimalFormat df2 = new DecimalFormat("###.##", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.valueOf(df2.format(val));
    }

    /**
     * Below 100,000 the value is shown as grouped digits. From 100,000 up to just under
     * 100,000,000 it is shown in millions; from 100,000,000 up it is shown in billions. For
     * example, 250,000 gives 0.25 and "0.25 M". 2,000,000 gives "2.0 M". 150,000,000 gives "0.15
     * B".
     */
    public String getCoinsFormat(long value) {
        String finalValue = "";
        try {
            double d = value;
            String suffix = "";
            if (value >= 100000000) {
                d = value / 1E9;
                suffix = " B";
            } else if (value >= 1000000) {
                d = value / 1E6;
                suffix = " M";
            } else if (value >= 100000) {
                d = value / 1E6;
                suffix = " M";
            } else {
                return GetNumberFormat(String.valueOf(value));
            }
            boolean isWhole = false;
            // True only when d has no fractional part, because d*10 is then a multiple of 10. A
            // whole d is printed by double concatenation, so it keeps a trailing ".0".
            if (((d * 10.0) % 10.0) == 0)
                isWhole = true;

            if (isWhole)
                finalValue = (d * 10.0) / 10.0 + suffix;
            else
                finalValue = RoundTo2Decimals(d) + suffix;
            return finalValue;
        } catch (Exception ex) {
            // On any failure the raw digits are returned without grouping or suffix.
            ex.printStackTrace();
            try {
                finalValue = String.valueOf(value);
            } catch (Exception ex2) {
                ex2.printStackTrace();
                finalValue = String.valueOf(value);
            }
            return finalValue;
        }
    }
}
