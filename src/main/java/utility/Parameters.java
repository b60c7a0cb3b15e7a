/*
 * Short text keys used as message field names, such as "si" for a seat index.
 */
package utility;

public class Parameters {

  public static final String Msg = "msg";
  public static final String Data = "data";
  public static final String Vibrate = "Vibrate";
  public static final String reward_amt = "ra";


    public static final String SeatIndex = "si";
    public static final String SpinMsg = "sm";
    public static final String Cards = "c";
}
