package com.sv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.sv.fragment.MessageListener;
import com.sv.fragment.PageAdapter;
import com.sv.fragment.PageSelection;
import com.sv.saudia.connect.R;

/**
 * View pager screen with page number buttons.
 */
public class ViewPagerStyle1Activity extends android.support.v4.app.FragmentActivity implements MessageListener {
	    
	    private ViewPager viewPager;
	    private PageAdapter pagerAdapter;
	    
	    private Button firstButton, secondButton;
	    
	    PageSelection pageIndex = new PageSelection();
	    
	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	    	
	    	//To setup the screen to full screen 
	    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    	// Window flags and the no-title feature are applied before super.onCreate and
	    	// setContentView, because requestFeature fails once content exists.
	    	getWindow().requestFeature(Window.FEATURE_NO_TITLE);
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.main);
	      
	        initPager();
	        initPageListener();
	    }
	    
	    @Override
	    public void onMessage(String message) {
	    	
	    	// The message text is ignored; the target page comes only from pageIndex.
	    	viewPager.setCurrentItem(pageIndex.getSelectedPage());

	    }
	    
	    private void initPager() {
	    	
	        viewPager = (ViewPager) findViewById(R.id.viewPager);
	        pagerAdapter = new PageAdapter(getApplicationContext(), getSupportFragmentManager());
	        
	        //To set the pager with a previously defined adapter
	        viewPager.setAdapter(pagerAdapter);
	        //To set the current item of view pager 
	        viewPager.setCurrentItem(0);
	        
	        // The buttons are looked up here, before initPageListener registers the page listener,
	        // so updateButtons never runs on null buttons.
	        initButtons();
	    }
	    
	    private void initPageListener() {
	    	
	        // background buttons will change appearance when user swipes 
	       
	        viewPager.setOnPageChangeListener(new PagerChangeListener(this));
	    }
	    
	    /**
	     * Handles pages 0 to 4; any other page leaves the buttons unchanged. The second button
	     * gets a label from "1" to "5" at 40x40 and the first is cleared at 20x20. For example,
	     * page 2 shows "3".
	     */
	    public void updateButtons(int page){
	    	int firstButtonPos=0, secondButtonPos=0;
	    	
	    	switch (page){
	    	case 0:
	    		// When FIRST PAGE is selected
	    		firstButtonPos = 40;
	    		secondButtonPos = 20;
	    		styleButton(secondButton, "1",firstButtonPos,firstButtonPos);
	    		styleButton(firstButton, "",secondButtonPos,secondButtonPos);
	    		
	    		break;
	    		
	    	case 1:
	    		// When SECOND PAGE is selected
	    		firstButtonPos = 40;
	    		secondButtonPos = 20;
	    		styleButton(secondButton, "2",firstButtonPos,firstButtonPos);
	    		styleButton(firstButton, "",secondButtonPos,secondButtonPos);
	    		
	    		break;
	    		
	    	case 2:
	    		// When THIRD PAGE is selected
	    		firstButtonPos = 40;
	    		secondButtonPos = 20;
	    		styleButton(secondButton, "3",firstButtonPos,firstButtonPos);
	    		styleButton(firstButton, "",secondButtonPos,secondButtonPos);
	    		
	    		break;
	    		
	    	case 3:
	    		// When FOURTH PAGE is selected
	    		firstButtonPos = 40;
	    		secondButtonPos = 20;
	    		styleButton(secondButton, "4",firstButtonPos,firstButtonPos);
	    		styleButton(firstButton, "",secondButtonPos,secondButtonPos);
	    		
	    		break;
	    		
	    	case 4:
	    		// When FIFTH PAGE is selected
	    		firstButtonPos = 40;
	    		secondButtonPos = 20;
	    		styleButton(secondButton, "5",firstButtonPos,firstButtonPos);
	    		styleButton(firstButton, "",secondButtonPos,secondButtonPos);
	    		
	    		break;
	    	}    	
	    }
	    
		private void initButtons() {
		    
			firstButton =(Button)findViewById(R.id.btn1);
		    secondButton =(Button)findViewById(R.id.btn2);
		    
		    //To place the page numbers
		    
		    styleButton(firstButton,"1",40, 40);
		    styleButton(secondButton,"",20, 20);
		    
		}
		
		/**
		 * Sizes are in pixels. Every caller passes equal width and height, so the button always
		 * comes out square.
		 */
		private void styleButton(Button button, String text,int width, int height) {
			
			//To set the height and width of the buttons
			button.setWidth(width);
			button.setHeight(height);			
			
			button.setText(text);

		}
	
		/**
		 * Finishing here keeps Back on the demo screen from returning to the pager.
		 */
		public void openDemo(){
			startActivity(new Intent(this, Pdf417MobiDemo.class));
			finish();
		}
	   
}
