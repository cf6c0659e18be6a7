/*
 * Supplier with five behaviors chosen by kind, and each builds its value from the stored source on
 * every call. The values are a modifier node, or EmptyNode when the menu node is disabled; an
 * install-interaction initializer from a dialog component's dependencies; a proxy URL holder from
 * an image module's preset config; a flag for whether the caret's line is near the layout's end;
 * and a PackedSize from a size provider.
 */
package app.ui.text;

import modifier.Modifier;

import layoutinfo.LineInfo;
import layoutinfo.TextLayout;
import layoutinfo.TextLayoutHolder;

import empty.EmptyNode;

import units.PackedSize;
import units.SizeProvider;

import functions.Supplier;

import app.serialization.CollectionUtilsKt;

import app.install.presentation.InstallDialogsComponent;

import app.install2.InteractionStateHolder;
import app.install2.RequestChannelHolder;

import app.installdialog.InstallDialogCoordinator;

import app.install.dialogs.InstallInteractionInitializerImpl;

import app.image.ImageLoaderModule;

import app.proxy.client.ProxyUrlHolder;

public final class ValueSupplier implements Supplier {
    public final int kind;
    public final Object source;

    public ValueSupplier(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override // functions.Supplier
    public final Object get() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                Modifier.Node node = (MenuDataNode) obj;
                return node.enabled ? ModifierNodes.createNode(node) : EmptyNode.INSTANCE;
            case 1:
                InstallDialogsComponent installDialogsComponent = (InstallDialogsComponent) obj;
                // The channel, coordinator and state holder are obtained through getValue, while
                // the interactor and status provider are read straight from fields.
                return new InstallInteractionInitializerImpl((RequestChannelHolder) installDialogsComponent.requestChannelLazy.getValue(), (InstallDialogCoordinator) installDialogsComponent.installDialogCoordinatorLazy.getValue(), (InteractionStateHolder) installDialogsComponent.interactionStateHolderLazy.getValue(), installDialogsComponent.interactor, installDialogsComponent.statusProvider);
            case 2:
                return new ProxyUrlHolder(((ImageLoaderModule) obj).presetConfig);
            case 3:
                TextLayout layout = ((TextLayoutHolder) obj).getLayout();
                int lineCount = layout.getLineCount();
                // findLine may return null, and an empty layout has lineCount 0; both cases give
                // false.
                LineInfo findLine = CollectionUtilsKt.findLine(layout.getCaret());
                // true when one of the last five entries is reached
                return Boolean.valueOf(findLine != null && lineCount > 0 && findLine.getIndex() >= lineCount + (-5));
            default:
                return new PackedSize(((SizeProvider) obj).getPackedSize());
        }
    }
}
