// Stand-in for the simulation library's Simulation: the host that resets, steps and plays a Model and updates its View.
package org.colos.ejs.library;

import java.net.URL;
import java.util.Locale;

import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

public abstract class Simulation {
  private static String pathToLibrary;
  protected VideoUtilClass videoUtil;
  protected EmersionConnection eMersion;
  private Model model;
  private View view;
  private URL codebase;
  private boolean underEjs, autoplay;
  private int fps = 10, stepsPerDisplay = 1;
  private volatile Thread loop;
  private LocaleItem localeItem = LocaleItem.getLocaleItem(Locale.getDefault().toString());

  public static void setPathToLibrary(String path) {
    pathToLibrary = path;
  }

  /** The library's own words; a key it does not know is returned as it is. */
  public static String getEjsString(String key) {
    if ("ODEError.Continue".equals(key)) {
      return "The ODE solver failed. Continue?\n(Yes: stop asking, No: ask again, Cancel: pause)";
    }
    return key;
  }

  public void setModel(Model model) {
    this.model = model;
    initEmersion();
  }

  public Model getModel() {
    return model;
  }

  public void setView(View view) {
    this.view = view;
  }

  public View getView() {
    return view;
  }

  public void setCodebase(URL codebase) {
    this.codebase = codebase;
  }

  public void setUnderEjs(boolean underEjs) {
    this.underEjs = underEjs;
  }

  public void setFPS(int fps) {
    this.fps = fps;
  }

  public void setStepsPerDisplay(int steps) {
    stepsPerDisplay = steps;
  }

  public void setAutoplay(boolean autoplay) {
    this.autoplay = autoplay;
  }

  /** The program's options are read by the model's own start code. */
  public void processArguments(String[] args) {
  }

  public LauncherApplet initEmersion() {
    return model._getApplet();
  }

  public void reset() {
    pause();
    model._resetModel();
    model._initializeModel();
    model._updateModel();
    view.reset();
    if (autoplay) {
      play();
    }
  }

  public void initialize() {
    model._initializeModel();
    model._updateModel();
    view.initialize();
    view.update();
  }

  public void play() {
    if (loop == null) {
      loop = new Thread(this::run, "Simulation");
      loop.start();
    }
    view.update();
  }

  /** Never waits on the loop: it is called from the event thread and from the loop itself. */
  public void pause() {
    loop = null;
    view.update();
  }

  public boolean isPlaying() {
    return loop != null;
  }

  public boolean isPaused() {
    return loop == null;
  }

  private void run() {
    Thread me = Thread.currentThread();
    while (loop == me) {
      for (int i = 0; i < stepsPerDisplay && loop == me; i++) {
        model._stepModel();
      }
      model._updateModel();
      view.update();
      try {
        Thread.sleep(1000 / fps);
      } catch (InterruptedException e) {
        return;
      }
    }
  }

  public void apply(String variable) {
    view.read(variable);
  }

  public void updateAfterModelAction() {
    model._updateModel();
    view.update();
  }

  public String translateString(String key, String defaultValue) {
    String text = Model.__translatorUtil == null ? null : Model.__translatorUtil.getString(key, localeItem);
    return text == null ? defaultValue : text;
  }

  public LocaleItem getLocaleItem() {
    return localeItem;
  }

  /** A null item, as for an unknown language, keeps the current one. */
  public void setLocaleItem(LocaleItem item, boolean updateView) {
    if (item == null) {
      return;
    }
    localeItem = item;
    setViewLocale();
  }

  protected void setViewLocale() {
  }
}
