import Sav.Base.I.About;
import java.awt.Frame;

/** Opens the About dialog of the Sav interpreter; OK closes it and ends the example. */
public class ShowAbout
	{
	public static void main(String[] args)
		{
		Frame frame = new Frame();
		new About(frame, true).setVisible(true);
		frame.dispose();
		}
	}
