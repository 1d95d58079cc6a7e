/*
 * Carries the layers that loadLayers decodes, in the shape's layer order.
 */
package app.common.spiral.layer.loader

class LayerData(val layerList: List<LayerItem>?)
