/*
 * Builds the controller for the watersurface model: the constructor links model and controller,
 * creates the view and stores it on both, then sets frame rate, steps per display, autoplay and
 * locale. The one window, "Frame", is reported as both main window and only window. setViewLocale
 * pushes translated view properties before deferring to the base class, and initEmersion
 * optionally adds an eMersion connection.
 */
package users.br.ahmed.watersurface_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.EmersionConnection;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * A class to manage EJS Simulation description parameters
 *
 */
class watersurfaceSimulation extends Simulation {

	public watersurfaceSimulation (watersurface _model, String _viewTitle, Frame _frame, URL _codebase, boolean _modal) {
		super();
		videoUtil = new VideoUtilClass();
		try {
			// If reading the system property throws, for example a SecurityException, the catch
			// falls back to not running under EJS.
			setUnderEjs("true".equals( System.getProperty("osp_ejs")));
		} catch (Exception _e) {
			setUnderEjs(false);
		}
		setCodebase(_codebase);
		setModel(_model);

		// The model gets its back-reference before the view is built, because the view constructor
		// is handed this controller.
		_model._simulation = this;

		watersurfaceView view = new watersurfaceView (this, _viewTitle, _frame);
		_model._view = view;
		setView(view);

		// Capture the main window when running as an applet
		if (_model._isApplet()) {
			_model._getApplet().captureWindow(_model, "Frame");
		}

		setFPS(20);
		setStepsPerDisplay(_model._getPreferredStepsPerDisplay());

		// Modal runs turn autoplay off before the reset; other runs reset first and turn autoplay
		// off afterwards.
		if (_modal) {
			setAutoplay(false);
			reset();
		} else {
			reset();
			setAutoplay(false);
		}
		// An applet "locale" parameter takes precedence; otherwise the current locale item is
		// applied again.
		if (_model._getApplet()!=null && _model._getApplet().getParameter("locale")!=null) {
			setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")),false);
		} else {
			setLocaleItem(getLocaleItem(),false);
		}

	} // End of the constructor

	public List<String> getWindowsList() {
		List<String> list = new ArrayList<String>();
		// The name must match the element name used in captureWindow and setViewLocale.
		list.add("Frame");
		return list;
	}

	public String getMainWindow() {
	 return "Frame";
	}

	protected void setViewLocale() {
		// Each translateString call gets a key and the value to use as a fallback.
		getView().getElement("Frame")
				.setProperty("title",translateString("View.Frame.title", "Frame"))
				.setProperty("size",translateString("View.Frame.size", "\"381,490\""));
		getView().getElement("Panel");
		getView().getElement("Panel1");
		getView().getElement("reset")
				.setProperty("size",translateString("View.reset.size", "\"80,,35\""));
		getView().getElement("twoStateButton")
				.setProperty("size",translateString("View.twoStateButton.size", "\"80,35\""))
				.setProperty("textOn",translateString("View.twoStateButton.textOn", "\"Iniciar\""))
				.setProperty("textOff",translateString("View.twoStateButton.textOff", "\"Pausa\""));
		getView().getElement("Sliderai")
				.setProperty("format",translateString("View.Sliderai.format", "a=0.0"));
		getView().getElement("DrawingPanel");
		getView().getElement("base");
		getView().getElement("shapemask");
		getView().getElement("water");
		getView().getElement("grid");
		getView().getElement("segment");
		getView().getElement("shapecircle");
		getView().getElement("textmsg");
		getView().getElement("segment2");
		getView().getElement("shapecircle2");
		getView().getElement("shapewheel");
		getView().getElement("shapewheel2");
		super.setViewLocale();
	}

	public LauncherApplet initEmersion () {
		LauncherApplet launcher = super.initEmersion();
		// The connection is created only when a launcher exists and has an eMersionURL parameter;
		// the launcher, possibly null, is returned either way.
		if (launcher!=null && launcher.getParameter("eMersionURL")!=null) eMersion = new EmersionConnection(launcher, this);
		return launcher;
	}

} // End of class watersurfaceSimulation
