/*
 * Both tops are read when run() executes, so they must come from a finished layout. The target y
 * adds the container's own top to the discount field's top; for example, 40 + 300 gives a smooth
 * scroll to 340.
 */
package tasks;

import app.callbacks.CheckoutController;

/**
 * Posted after the payment step's discount section opens: scrolls the step so that the section
 * comes into view.
 */
public final class CheckoutDelayedTask implements Runnable {
    public final CheckoutController controller;

    public CheckoutDelayedTask(CheckoutController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        app.databinding.CheckoutBinding binding = controller.fragment.getBinding();
        binding.scrollContainer.smoothScrollTo(0, binding.scrollContainer.getTop() + binding.discountCode.getTop());
    }
}
