/*
 * Splits warning events into four lists by warn type (1, 3, 2 and everything else), wraps each
 * event in a LockWarningInfo, and concatenates the non-empty groups in that order. Each group
 * begins with an entry built from true and its type number.
 */
package app.util2;

import com.ralbedex.sharedata.LockWarningEvent;
import com.ixrera.lock.model.entity.LockWarningInfo;

import java.util.ArrayList;
import java.util.List;

public class LockWarningGrouper {
    public static List<LockWarningInfo> groupWarnings(List<LockWarningEvent> data){
        List result=new ArrayList();
        List illegal=new ArrayList();
        illegal.add(new LockWarningInfo(true,1));
        List disorder=new ArrayList();
        disorder.add(new LockWarningInfo(true,3));
        List lowPower=new ArrayList();
        lowPower.add(new LockWarningInfo(true,2));
        List others=new ArrayList();
        others.add(new LockWarningInfo(true,4));
        for (LockWarningEvent warningEvent : data) {
            if(warningEvent.getWarnType()==1){
                illegal.add(new LockWarningInfo(warningEvent));
            }else if (warningEvent.getWarnType()==3){
                disorder.add(new LockWarningInfo(warningEvent));
            }else if (warningEvent.getWarnType()==2){
                lowPower.add(new LockWarningInfo(warningEvent));
            }else {
                others.add(new LockWarningInfo(warningEvent));
            }
        }
        // size() > 1 skips groups that hold only their leading entry. For example, events of types
        // 2, 1, 2 give the type-1 entry and its event, then the type-2 entry and both type-2
        // events.
        if(illegal.size()>1){
            result.addAll(illegal);
        }
        if(disorder.size()>1){
            result.addAll(disorder);
        }
        if(lowPower.size()>1){
            result.addAll(lowPower);
        }
        if(others.size()>1){
            result.addAll(others);
        }

        return result;
    }
}
