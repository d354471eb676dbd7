package view;

/**
 * A filler of a LabelFillerConteiner; PanelFiller is the one that fills it.
 */
public interface LabelFiller {

}
