/*
 * Empty interface; ClusterTask casts a layer's listener to FinderFragment after redrawing.
 */
package at.rise.libfinder;

public interface ClusterListener {

}
