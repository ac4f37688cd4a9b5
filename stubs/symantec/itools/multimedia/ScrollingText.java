// Stand-in for Symantec's itools ScrollingText, which no registry serves: scrolls its messages across itself,
// one after another, by the scroll unit (pixels) every scroll interval (milliseconds).
package symantec.itools.multimedia;

import java.awt.Canvas;
import java.awt.Graphics;
import java.beans.PropertyVetoException;
import javax.swing.Timer;

public class ScrollingText extends Canvas
	{
	private final Timer timer = new Timer(100, e -> scroll());
	private String[] messages = {};
	private int unit = 1, shown, x, width;

	public void setScrollInterval(int ms) throws PropertyVetoException { timer.setDelay(ms); }
	public void setScrollUnit(int pixels) throws PropertyVetoException { unit = pixels; }
	public void setMessageList(String[] list) throws PropertyVetoException { messages = list; shown = 0; }

	public void addNotify() { super.addNotify(); x = getWidth(); timer.start(); }
	public void removeNotify() { timer.stop(); super.removeNotify(); }

	private void scroll()
		{
		x -= unit;
		if (x + width < 0 && messages.length > 0) { shown = (shown + 1) % messages.length; x = getWidth(); width = 0; }
		repaint();
		}

	public void paint(Graphics g)
		{
		if (messages.length == 0) return;
		width = g.getFontMetrics().stringWidth(messages[shown]);
		g.drawString(messages[shown], x, (getHeight() + g.getFontMetrics().getAscent()) / 2);
		}
	}
