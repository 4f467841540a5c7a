/*
 * Holds a snapshot of the installation queue: the running offer, its progress and the queued
 * offers. The queued ids are copied into a set so containsId can look them up without scanning the
 * list, and getTotalSize combines both parts into one store size.
 */
package com.sysator.common.services.download;

import com.sysator.common.services.store.model.Offer;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class InstallationState {

	public final boolean running;

	public final Offer runningProduct;

	public final float runningPercentage;

	public final List<Offer> enqueuedProducts;

	private final Set<Long> enqueuedIds;

	public InstallationState(Offer runningProduct, float runningPercentage, List<Offer> enqueuedProducts) {
		// running is also true when no offer runs but some are queued; enqueuedProducts must not
		// be null.
		final boolean isRunning = runningProduct != null || !enqueuedProducts.isEmpty();

		this.running = isRunning;
		this.runningProduct = runningProduct;
		this.runningPercentage = runningPercentage;
		this.enqueuedProducts = enqueuedProducts;
		this.enqueuedIds = new HashSet<>();
		for (Offer offer : enqueuedProducts) {
			this.enqueuedIds.add(offer.getId());
		}
	}

	public final boolean containsId(long id) {
		return enqueuedIds.contains(id);
	}

	/**
	 * Store size of the running product and the queued ones, each counted once. An offer without
	 * a licensing offer counts 0.
	 */
	public final long getTotalSize() {
		long total = 0;
		for (Offer offer : enqueuedProducts) {
			total += sizeOf(offer);
		}
		// The running offer is skipped when its id is also queued, e.g. running size 50 with
		// queued 50 and 30 gives 80, not 130.
		if (runningProduct != null && !containsId(runningProduct.getId())) {
			total += sizeOf(runningProduct);
		}
		return total;
	}

	private static long sizeOf(Offer offer) {
		return offer.licensingOffer != null ? offer.licensingOffer.size : 0;
	}

	@Override
	public final String toString() {
		return "InstallationState{" +
				"isRunning=" + running +
				", runningProduct=" + runningProduct +
				", runningProductPercentage=" + runningPercentage +
				", enqueuedProducts=" + enqueuedProducts +
				", enqueuedProductsIds=" + enqueuedIds +
				'}';
	}

}
