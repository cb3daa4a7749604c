package at.rise.uielements.revolver;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Base for navigation views hosted in a FrameLayout. Subclasses implement category and section
 * display, while the click listeners are kept here.
 */
public abstract class SuperNavigation extends FrameLayout {
	
    /**
     * Stays null until setOnBarrelButtonClickListener is called.
     */
    protected BarrelButtonListener barrelButtonListener;
    protected BaseButtonListener baseButtonListener;
	
	public enum Category {
		BANKING,
		SERVICE
	}

	public SuperNavigation(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Selects the given category.
	 * 
	 * @param category	the category to select
	 */
	public abstract void setCategory(Category category);

	/**
	 * Set button settings for the base buttons.
	 * 
	 * @param settings array to set
	 */
	public abstract void setBaseButtons(BaseButton[] settings);

	/**
	 * @param listener the listener for the barrel button clicks
	 */	
	public void setOnBarrelButtonClickListener(BarrelButtonListener listener) {
        this.barrelButtonListener = listener;
	}
	
	/**
	 * @param listener the listener for the base button clicks
	 */
	public void setOnBaseButtonClickListener(BaseButtonListener listener) {
		this.baseButtonListener = listener;
	}

	public interface BaseButtonListener {
		/**
		 * Called after a Base Button has been clicked.
		 * 
		 * @param pos 	the index of the clicked button
		 */
		void onBaseButtonClick(int pos);
	}
	
	public interface BarrelButtonListener {

		/**
		 * Called when a barrel button has been clicked.
		 * @param button the button that was pressed
		 */
		void onBarrelButtonClick(BarrelButton button);
	}
		
	/**
	 * Holds int constants only. The constructor is protected, so instances can only be made from
	 * within this package.
	 */
	public static final class BarrelPosition {

		protected BarrelPosition() {
		}
		

        /** The left barrel position */
        public static final int LEFT 	= 1;
        /** The center barrel position */
		public static final int CENTER 	= 2;
        /** The right barrel position */
		public static final int RIGHT 	= 3;
        /** All available barrel positions. */
		private static final int [] POSITIONS = new int [] {LEFT, CENTER, RIGHT};

    }
    
	public abstract void showSectionWithButton(Category category, BarrelButton button);

	public abstract void showSection(Category category);

	public abstract void showSectionAt(Category category, int pageNo);

    /**
     * Enables or disables the whole navigation.
     */
    public abstract void setNavigationEnabled(boolean activated);

    /**
     * Changes to Preview/RenderMode.
     */
    public abstract void setRenderMode(boolean renderMode);

}
