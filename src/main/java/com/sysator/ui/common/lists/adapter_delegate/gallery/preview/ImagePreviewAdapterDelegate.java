/*
 * Reuses all of GalleryImageAdapterDelegate's binding with the preview thumbnail layout, which
 * must therefore hold every view ID that delegate's VH binds.
 */
package com.sysator.ui.common.lists.adapter_delegate.gallery.preview;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.session.SessionService;
import com.sysator.ui.image_loader.ImageLoader;

public final class ImagePreviewAdapterDelegate extends GalleryImageAdapterDelegate {

    public ImagePreviewAdapterDelegate(final ImageLoader imageLoader, SessionService sessionService) {
        super(imageLoader, sessionService, R.layout.preview_thumbnail_row_item);
    }
}
