package com.ralnoro.genomics.analysis;

import com.ralnoro.genomics.GenomicsConsts;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

/**
 * Reads stored-process parameters from the %let statements in a .sas file, stopping at the first
 * line starting with *ProcessBody.
 */
public class StoredProcParser implements AnalysisConsts {
	/**
	 * Names not ending in .sas are rejected. Once any parameter name starts with &, the result
	 * comes from HashMap values, so the file order is not kept.
	 */
	public static Parameter[] getParams(File sp) throws IOException {
		if(!sp.getName().endsWith(".sas")){
			throw new IllegalArgumentException();
		}
	
		//make sure we are at the right line
		//add only the params found before *ProcessBody;
		boolean alreadyGotNextLine = false;
		boolean starProcBodyToken = false;
		ArrayList params = new ArrayList();
		BufferedReader bufReader = null;
		try {
			bufReader = new BufferedReader(new FileReader(sp));
			String nextLine = bufReader.readLine();
			while(nextLine != null && starProcBodyToken == false){
				//bail because we've reached already the end of the section
				//where params can be defined
				if(nextLine.startsWith("*ProcessBody")){
						starProcBodyToken = true;
						break;
				}
				
				//check for multiline macros
				boolean isPercentStr = false;

				if(nextLine.toLowerCase().startsWith("%let")){
					StringBuffer buf = new StringBuffer();
					buf.append(nextLine);
					if(nextLine.indexOf("%str(") == -1){
						while((nextLine != null) && 
								(nextLine.indexOf(";") == -1)){							
							nextLine = bufReader.readLine();
							buf.append(GenomicsConsts.LINE_SEPARATOR);
							buf.append(nextLine);
						}// while
					}else{
						//a %str( ) value may span several lines;
						//keep reading until the parentheses are balanced
						isPercentStr = true;
						int numOpenParen = 0;
						int numCloseParen = 0;
						// Starting at -1 makes the loop body run at least once, even when the
						// first line has no parentheses.
						int numParen = -1;
						while((nextLine != null) && 
								(numParen != 0)){							
							numOpenParen = numOpenParen + getNumOccurences(nextLine,"(");
							numCloseParen = numCloseParen + getNumOccurences(nextLine,")");
							numParen = numOpenParen - numCloseParen;
							//allows us to read in any number of lines
							//that will be needed for closing percent str(
							//i.e. ())
							if(numParen == 0){
								// With numParen at 0 the loop condition fails, so this leaves the
								// loop without reading past the line that balanced the
								// parentheses. For "%let x = %str(a(b));" the counts are 2 and 2,
								// so no further line is read.
								continue;
							}
							nextLine = bufReader.readLine();
							buf.append(GenomicsConsts.LINE_SEPARATOR);
							buf.append(nextLine);
						}
					}// if - else "%str( )
					nextLine = buf.toString();

					//chop up the line(s) containing the param info
					char[] delim = new char[] {'=', ' ', '*'};
					StringTokenizer tokenizer = 
						new StringTokenizer(nextLine,new String(delim),true);
					
					//skip the %let
					tokenizer.nextToken();
					//get var name
					String name = getTokensUntilStr(tokenizer,"=",false);
					//get var default value
					String defaultValue = "";
					if(isPercentStr){
						// The %str case stops at the token ending in ");" and keeps it. The
						// trailing ; is then cut, so " %str(a b);" becomes " %str(a b)".
						defaultValue = getTokensUntilStr(bufReader,tokenizer,");",true);
						if(defaultValue.endsWith(";")){
							defaultValue = defaultValue.substring(0,defaultValue.lastIndexOf(";"));
						}
					}else{
						defaultValue = getTokensUntilStr(bufReader,tokenizer,";",false);
					}
								
					//get var description in 2 parts
					//n.b. it is already tokenized based on the new tokens defined			
					String desc = getTokensUntilStr(tokenizer,"*",true);
					//get until next ; that shows up otherwise
					//(catch any split multi line descriptions)
					//a description may also start on the next line with *,
					//but never take the *ProcessBody marker as one
					boolean descOnNextLine = false;
					if(!desc.endsWith("*")){
						bufReader.mark(65536);
						String peekLine = bufReader.readLine();
						bufReader.reset();
						descOnNextLine = peekLine != null && peekLine.startsWith("*") && !peekLine.startsWith("*ProcessBody");
					}
					if(desc.endsWith("*") || descOnNextLine){
						desc = getTokensUntilStr(bufReader,tokenizer,";",false);
					}
					// The description is lowercased before the inline %let search, so a %let taken
					// from here is parsed in lowercase.
					desc = desc.toLowerCase();
					
					//check to see if there is an inline %let
					if(desc.indexOf("%let") != -1){
						String macrodescription = desc.substring(desc.indexOf("%let"));
						// The added " ;" gives the re-parsed statement a terminator.
						// alreadyGotNextLine stops the loop from reading over it.
						macrodescription = macrodescription+" ;";
						nextLine = macrodescription;
						alreadyGotNextLine = true;
						desc = "";
					}
					
					//set the desc to nothing other than what comes after the *
					String type = "java.lang.String";
					String descPrefix = "*";
					//process original descrption
					int starIndex = desc.indexOf(descPrefix);
					if( starIndex != -1){
						desc = desc.substring(starIndex+1);
					}
					
					//remove any extra whitespace on the name or the description
					name = name.trim();
					desc = desc.trim();
					//save it
					Parameter p = new Parameter(name, 
							type, 
							defaultValue, 
							desc.trim());
					params.add(p);
				}
				//look for macro comments and skip them
				if(nextLine.startsWith("/*")){
					while ((nextLine != null) && 
							(nextLine.indexOf("*/") == -1)) {
						nextLine = bufReader.readLine();
					}
				}else if(nextLine.startsWith("*")){
					while ((nextLine != null) && (nextLine.indexOf(";") == -1)) {
						nextLine = bufReader.readLine();
					}
				}// else if -startsWith("*")
				
				if(alreadyGotNextLine){
					alreadyGotNextLine = false;
				}else{
					nextLine = bufReader.readLine();
				}
			}//outer while
		}finally {
			if(bufReader != null){
				bufReader.close();
			}
		}
		//call this function to replace any param or param values
		//that refer to another param
		return replaceParamValueRefs(
				replaceParamRefs(getParameterArray(params)));
	}//getParams

	public static String getProcDesc(File sp) 
		throws IOException {
		if(!sp.getName().endsWith(".sas")){
			throw new IllegalArgumentException();
		}
		BufferedReader r = null;
		String rval = "";
		try{
			r = new BufferedReader(
					new FileReader(sp));
			String nextLine = r.readLine();
			while(nextLine != null){
				//get the desc
				//and save all the lines
				if(nextLine.startsWith("Description:")){
					StringTokenizer st = new StringTokenizer(nextLine," ",true);
					rval = getTokensUntilStr(r,st,"*/",false);
					break;
				}
				nextLine = r.readLine();
			}
			if(rval.startsWith("Description:")){
				rval = rval.substring("Description:".length());
			}

		}finally{
			if(r != null){
				r.close();
			}
		}
		return rval.trim();
	}
	
	private static String getTokensUntilStr(BufferedReader bufReader,
			StringTokenizer tokenizer,
			String str,
			boolean appendFlag) 
	throws IOException{
		String nextToken = "";
		StringBuffer rval = new StringBuffer(23);
		boolean foundStr = false;
		while(!foundStr){
			while(tokenizer.hasMoreTokens()){
				nextToken = tokenizer.nextToken();
				if(nextToken.equals(str)){
					foundStr = true;
					if(appendFlag){
						rval.append(nextToken);
					}
					break;
				}else if(nextToken.endsWith(str)){
					if(!appendFlag){
						String appendVal = 
							nextToken.substring(0,nextToken.indexOf(str));
						rval.append(appendVal);
					}else{
						rval.append(nextToken);
					}
					foundStr = true;
					break;
				}else if(nextToken.startsWith(str)){
					foundStr = true;
					if(appendFlag){
						rval.append(str);
					}
					break;
				}
				rval.append(nextToken);
			}//inner while
			//means we have reached the end of the tokens and need
			//to reset the tokenizer
			if(!foundStr){
				rval.append(GenomicsConsts.LINE_SEPARATOR);
				// Continuation lines are split on spaces only, so = and * no longer split tokens
				// there. If the file ends before str is found, readLine gives null, which
				// StringTokenizer rejects with a NullPointerException.
				tokenizer = new StringTokenizer(bufReader.readLine()," ",true);
			}
		}//while
		return rval.toString();
		
	}
	private static String getTokensUntilStr(StringTokenizer st,String str, boolean appendFlag) {
		String nextToken = "";
		StringBuffer rval = new StringBuffer(23);
		// Unlike the overload above, this never reads more lines. It stops when the current tokens
		// run out.
		while(!nextToken.equals(str) && st.hasMoreTokens()){
			nextToken = st.nextToken();
			if(nextToken.endsWith(str)){
				if(!appendFlag){
					String appendVal = 
						nextToken.substring(0,nextToken.indexOf(str));
					rval.append(appendVal);
				}else{
					rval.append(nextToken);
				}
				break;
			}
			rval.append(nextToken);
		}//while
		return rval.toString();
	}
	
	public static Parameter[] replaceParamValueRefs(Parameter[] apParams) {
		ArrayList apList = new ArrayList(Arrays.asList(apParams));
		ArrayList newList = new ArrayList(apParams.length);
		HashMap map = new HashMap(apList.size());
		
		for (int i = 0; i < apList.size(); i++) {
			Parameter p = (Parameter) apList.get(i);
			map.put(p.getName(),p);
		}
		
		for (int i = 0; i < apParams.length; i++) {
			Parameter currParam = apParams[i];
			String name = currParam.getName();
			String value = currParam.getDefaultValAsString();
			String desc = currParam.getDescription();
			String type = currParam.getType();
			
			value = value.trim();
			String newVal = value;
			// %str( values are kept as written. Other values have their & references replaced by
			// default values.
			if(!value.startsWith("%str(")){
				newVal = scanAndReplace(map,value);
			}
			Parameter p = new Parameter(name,type,newVal,desc);
			newList.add(p);
		}// for
		return getParameterArray(newList);
	}
	
	private static String scanAndReplace(HashMap map, String value) {
		//check all values
		if(value.indexOf("&") == -1){
			return value;
		}
		StringBuffer rval = new StringBuffer(23);
		String temp = value;
		char[] delim = new char[] {'.',' '};
		StringTokenizer st = new StringTokenizer(temp,new String(delim),true);
		String nextToken = "";
		String prevToken = "";
		while(st.hasMoreTokens()){
			nextToken = st.nextToken();
			// After a reference, ".." gives one literal ".", while a single "." is dropped. With
			// a=1, "&a.b" becomes "1b".
			if(nextToken.equals(".") && st.hasMoreTokens() && prevToken.startsWith("&")){
				String lookAheadToken = st.nextToken();
				if(lookAheadToken.equals(".")){
					rval.append(lookAheadToken);
					prevToken = lookAheadToken;
					continue;
				}else{
					nextToken = lookAheadToken;
				}
			}
			prevToken = nextToken;
			if(nextToken.equals(" ")){
				rval.append(nextToken);
				continue;
			}
			rval.append(scanAndReplaceAmpersand(map,nextToken));
		}//while
		return replaceSingleAmpersand(map,rval.toString());
	}

	private static String scanAndReplaceAmpersand(HashMap map, String value) {
		char amper = '&';
		String temp = value;
		StringBuffer rval = new StringBuffer(23);
		int firstAmper = temp.indexOf(amper);
		if(firstAmper == -1){
			rval.append(temp);
		}else{
			int multipleAmperIndex = temp.indexOf("&&");
			if(multipleAmperIndex != -1){
				char[] delim = new char[] {'&','.'};
				StringTokenizer st = new StringTokenizer(temp,
						new String(delim),true);
				StringBuffer redStr = new StringBuffer();
				while(st.hasMoreTokens()){
					String nextToken = st.nextToken();
					int amperCount = 0;
					if(nextToken.equals("&")){
						redStr.append(nextToken);
						while(st.hasMoreTokens() && nextToken.equals("&")){
							nextToken = st.nextToken();
							amperCount++;
						}
						redStr.append(nextToken);//getting a delimiter need to pick one non delimiter to start with
						if(amperCount == 1){
							rval.append(replaceSingleAmpersand(map,redStr.toString()));
							continue;
						}else{
							while((amperCount - 1) > 0 && st.hasMoreTokens()){
								StringBuffer buf = new StringBuffer(23);
								String nextAmper = st.nextToken();
								String nextLookAhead = st.hasMoreTokens() ? st.nextToken() : "";
								buf.append(nextAmper).append(nextLookAhead);
								redStr.append(replaceSingleAmpersand(map,buf.toString()));
								amperCount--;
							}
						}
						continue;
					}					
				}//while
				rval.append(replaceSingleAmpersand(map,redStr.toString()));
			}else{
			//	 means we only have one ampersand so it should be a single value
				rval.append(replaceSingleAmpersand(map,temp));
			}
		}
		return replaceSingleAmpersand(map,rval.toString());
	}

	private static String replaceSingleAmpersand(HashMap map, String value) {
		value = value.trim();
		String rval = value;
		if(value.startsWith("&")){
			String temp = value.substring(1);
			// The lookup key has the leading & removed. Unknown names are kept as written, and
			// only one level is resolved.
			Parameter p = (Parameter) map.get(temp);
			if(p != null){
				rval = p.getDefaultValAsString();
			}
		}
		rval = rval.trim();
		return rval;
	}

	/**
	 * A parameter named "&x" is renamed to x's default value when x exists. With x="gene" and
	 * "&x"="abc", the result is named "gene" with default "abc".
	 */
	private static Parameter[] replaceParamRefs(Parameter[] params){
		int size = params.length;
		ArrayList list = new ArrayList();
		HashMap map = new HashMap(size);
		for(int i = 0;i < size; i++){
			Parameter p = params[i];
			String name = p.getName();
			if(name.startsWith("&")){
				list.add(name);
			}
			map.put(name,params[i]);
		}
		if(list.size() == 0){
			// This returns the same array, so the order is unchanged.
			return params;
		}
		
		Iterator iter = list.iterator();
		while(iter.hasNext()){
			String pName = (String)iter.next();
			Parameter p = (Parameter) map.get(pName.substring(1));
			if(p != null){
				Parameter ap = (Parameter)
					map.get(pName);
				String apVal = ap.getDefaultValAsString();
				String type = ap.getType();
				String desc = ap.getDescription();
				map.remove(ap.getName());
				String pVal = p.getDefaultValAsString();
				//use the real value as the param name
				map.put(pName,
						new Parameter(pVal,type,apVal,desc));
			}
		}
		//get the rest of the parameters
		return getParameterArray(map.values());
	}	
	
private static Parameter[] getParameterArray(Collection c) {
	Parameter[] elements = new Parameter[c.size()];
	c.toArray(elements);
	return elements;
}

private static int getNumOccurences(String str, String pattern) {
	
	int numOccurences = 0;
	if(str.indexOf(pattern) != -1){
		int fromIndex = 0;
		int nextIndex = 0;
		boolean noMore = false;
		while(!noMore){
			nextIndex = str.indexOf(pattern, fromIndex);
			if(nextIndex != -1){
				numOccurences++;
				// Moving only one past the match also counts overlapping matches of longer
				// patterns.
				fromIndex = nextIndex+1;
				continue;
			}
			noMore = true;
		}
		return numOccurences;
		
	}else{
		return numOccurences;
	}
	
}

}
