/*
 * Checks that the About dialog shows the title it is given and a label holding the version
 * constant, and that an OK action event dispatched to its button hides it.
 */
package Sav.Base.I;

import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import org.junit.Test;

public class AboutTest
	{
	@Test public void showsVersionAndOkCloses()
		{
		Frame frame = new Frame();
		About about = new About(frame, "About Sav", false);
		assertEquals("About Sav", about.getTitle());
		assertTrue(about.label0.getText().contains(About.VN));
		about.setVisible(true);
		about.okButton.dispatchEvent(new ActionEvent(about.okButton, ActionEvent.ACTION_PERFORMED, "OK"));
		assertFalse(about.isVisible());
		frame.dispose();
		}
	}
