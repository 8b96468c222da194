/*
 * Lazily created singleton that holds one material until someone listens: setPendingMaterial
 * stores it, and deliverPendingMaterial passes it on only when both a listener and a material are
 * set, then clears it so it is delivered once. A second setPendingMaterial before delivery
 * replaces the first.
 */
package com.drarario.daily.logic.camera;

import com.drarario.daily.api.model.Material;

/**
 * Hands a material to the camera that registered for it
 */
public class CameraMaterialManager {

	public interface OnMaterialResultListener {
		public void onMaterialResult(Material material);
	}

	private static CameraMaterialManager instance;

	private OnMaterialResultListener listener;

	private Material pendingMaterial;

	public static synchronized CameraMaterialManager getInstance() {
		if (instance == null) {
			instance = new CameraMaterialManager();
		}
		return instance;
	}

	public void setMaterialResultListener(OnMaterialResultListener listener) {
		// Replaces any earlier listener; null makes hasMaterialResultListener false and holds back
		// delivery.
		this.listener = listener;
	}

	public boolean hasMaterialResultListener() {
		return listener != null;
	}

	public void setPendingMaterial(Material material) {
		this.pendingMaterial = material;
	}

	public void deliverPendingMaterial() {
		if (listener != null && pendingMaterial != null) {
			listener.onMaterialResult(pendingMaterial);
			pendingMaterial = null;
		}
	}
}
